#!/bin/sh
# Builds the JNI stand-ins stubs/native/<name>.c into lib<name>.so in target/native (or in $1),
# for the tests on the JVM (-Djava.library.path). JNI headers come from the JDK of the javac that
# runs (JAVA_HOME's if set); landijbig and jbig link jbigkit (Debian: libjbig-dev).
set -e
cd "$(dirname "$0")/.."
out=${1:-target/native}
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v "${JAVA_HOME:+$JAVA_HOME/bin/}javac")")")")
mkdir -p "$out"
for c in stubs/native/*.c; do
    n=$(basename "$c" .c)
    libs=
    case $n in landijbig|jbig) libs=-ljbig;; esac
    gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$n.so" "$c" $libs
done
