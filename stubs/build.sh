# Stand-in for the native host: builds target/host/libwtt.so, which hands each native on to stubs/wttHost.java.
set -e
H=target/host
javac -h $H -d target/test-classes src/main/java/wttNativeMethods.java stubs/wttHost.java
awk '/Method:/ { n = $3 }
/Signature:/ { s = $3 }
/JNIEXPORT/ { t = $2; f = $4 }
/^  \(JNIEnv/ {
	gsub(/[ ();]/, ""); k = split($0, a, ","); p = q = ""
	for (i = 3; i <= k; i++) { p = p ", " a[i] " a" i; q = q ", a" i }
	r = t == "void" ? "" : "0"
	K = t == "jboolean" ? "Boolean" : t == "jlong" ? "Long" : t == "void" ? "Void" : "Object"
	printf "JNIEXPORT %s JNICALL %s(JNIEnv *e, jobject o%s) { jclass c = (*e)->FindClass(e, \"wttHost\");", t, f, p
	printf " jmethodID m = c ? (*e)->GetStaticMethodID(e, c, \"%s\", \"%s\") : 0; if (!m) return %s;", n, s, r
	printf " %s(*e)->CallStatic%sMethod(e, c, m%s); }\n", r ? "return " : "", K, q
}' $H/wttNativeMethods.h > $H/wtt.c
: ${JAVA_HOME:=$(dirname $(dirname $(readlink -f $(command -v javac))))}
cc -shared -fPIC -include wttNativeMethods.h -I$H -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o $H/libwtt.so $H/wtt.c
