#!/usr/bin/env bash
# Puts each AAR's classes.jar on the class path (unpacked into target/classes) and links the app's
# resources with theirs through Debian's aapt: R for the app package and every other R package that
# the code imports, the resource apk and the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes
# the test JVM looks names up in this file (surefire's jdk.net.hosts.file); the stand-in adds its hosts to it
[ -f $T/hosts ] || cp /etc/hosts $T/hosts
res=()
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
pkgs=$(grep -v '^#' build/r-packages.txt | tr '\n' ':' | sed 's/:$//')
for a in $(tr ':' '\n' < $T/cp.txt | grep '\.aar$'); do
  d=$T/aar/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# AARs that only the tests use (androidx.test monitor, from Robolectric): their classes go to test-classes
mkdir -p $T/test-classes
for a in $(tr ':' '\n' < $T/cp-test.txt | grep '\.aar$'); do
  if ! grep -qF "$a" $T/cp.txt; then
    unzip -p "$a" classes.jar > $T/test-aar.jar && unzip -qqo $T/test-aar.jar -d $T/test-classes -x 'META-INF/*' || [ $? -eq 11 ]
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
# R2: the copies of R that ButterKnife's annotations of two modules name
for p in com.prinonia.agent.kdd com.quavanor.house.tools; do
  d=$T/generated-sources/r/${p//.//}
  sed 's/\bclass R\b/class R2/' "$d/R.java" > "$d/R2.java"
done
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quavanor.mobile.agent
PROPS
# Kotlin: the .kt files that pom.xml does not exclude (the excludes are listed in one place, there)
if [ "${ALL_SOURCES:-}" = 1 ]; then excl=""; else excl=$(sed -n 's|.*<exclude>\(.*\.kt\)</exclude>.*|\1|p' pom.xml); fi
{
  echo "-no-stdlib -no-reflect -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:ignore -d $T/classes"
  echo "-cp $T/classes:$(cat $T/cp.txt)"
  echo "-Xjava-source-roots=src/main/java,stubs,$T/generated-sources/r"
  (cd src/main/java && find . -name '*.kt' | sed 's|^\./||' | sort) | while read -r f; do
    grep -qxF "$f" <<< "$excl" || echo "src/main/java/$f"
  done
} > $T/kotlin.args
