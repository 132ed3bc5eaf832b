#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources, from the project root):
# 1. puts each unpacked AAR's classes.jar and libs/*.jar on the class path (target/classes);
# 2. compiles every AAR's res/ and src/main/res with aapt2, links them against Debian's framework-res.apk,
#    writes R.java for the app, for `unnamed` and for each library package, and tells Robolectric where the
#    linked resources and the manifest are (com/android/tools/test_config.properties);
# 3. copies src/main/java, less the files the pom lists as not in the build, to target/src for the compilers.
# Argument: the excluded source paths or globs (relative to src/main/java), white-space separated.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
ROOT=$(pwd)
mkdir -p $T/aar $T/classes $T/android/flat $T/generated-sources/r $T/test-classes/com/android/tools

# 1. classes of the AARs
for a in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
for d in $T/aar/*/; do
  stamp=$d/.unpacked
  [ -f "$stamp" ] && continue
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes || [ $? = 11 ]; fi
  done
  touch "$stamp"
done

# 2. resources
links=()
packages=unnamed
for d in $T/aar/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml 2>/dev/null | head -1 || true)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] || continue
  flat=$T/android/flat/$name.zip
  if [ ! -f "$flat" ]; then
    # androidx.core >= 1.7 names android:lStar (API 31) in a styleable; the API-29 framework has no such attribute.
    grep -rl 'android:lStar' "$d"res | xargs -r sed -i '/<attr name="android:lStar"/d' || true
    aapt2 compile --dir "$d"res -o "$flat"
  fi
  links+=(-R "$flat")
done
rm -f $T/android/flat/app.zip
aapt2 compile --dir src/main/res -o $T/android/flat/app.zip
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay "${links[@]}" \
  -R $T/android/flat/app.zip --java $T/generated-sources/r --extra-packages "$packages" \
  --min-sdk-version 21 --target-sdk-version 34 --non-final-ids -o $T/android/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$ROOT/$T/android/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=solvenia.com
EOF

# 3. sources
rm -rf $T/src && cp -r src/main/java $T/src
(cd $T/src && for f in ${1:-}; do rm -rf $f; done)
