#!/usr/bin/env bash
# Does for Maven what the Android build would: copies the sources less those build-excludes.txt lists,
# puts the classes of every AAR on the class path, and has Debian's aapt make R and the resources apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java less the excluded paths (relative to src/main/java, one a line, # comments).
rm -rf "$T/src-main"
mkdir -p "$T/src-main"
cp -r src/main/java/. "$T/src-main/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build-excludes.txt | while read -r path; do
  if [ -n "$path" ]; then rm -rf "$T/src-main/$path"; fi
done
# The committed HubDatabase_Impl goes to a source root added only after kapt (pom.xml): kapt compiles
# every source root, and this class would clash there with the copy Room writes (dropped later).
rm -rf "$T/src-late"
impl=com/lorrodex/persistence/HubDatabase_Impl.java
if [ -f "$T/src-main/$impl" ]; then
  mkdir -p "$T/src-late/$(dirname $impl)" && mv "$T/src-main/$impl" "$T/src-late/$impl"
fi

# 2. AARs: unzip each once; its classes.jar and libs/*.jar go to the (test) classes folder.
unpack() { # $1 folder of AARs, $2 classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local d="$T/aar-x/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1
      # Kotlin finds a library's top-level functions (core-ktx's edit, toUri, ...) through these.
      [ -e "$jar" ] && unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" >/dev/null 2>&1 || true
    done
    if [ -d "$d/res" ]; then # what aapt v1 refuses in newer AAR resources
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
}
unpack "$T/aar" "$T/classes"
for aar in "$T"/aar-test/*.aar; do # test-only AARs: those not already on the main class path
  [ -e "$T/aar/$(basename "$aar")" ] || { mkdir -p "$T/aar-test-only"; cp -u "$aar" "$T/aar-test-only/"; }
done
[ -d "$T/aar-test-only" ] && unpack "$T/aar-test-only" "$T/test-classes"

# 3. R for the app and every library package, and the resources apk that Robolectric reads.
res=(-S src/main/res)
packages=com.lorrodex.customer
for d in "$T"/aar-x/*/; do
  [ -f "$T/aar/$(basename "$d").aar" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id --rename-manifest-package com.lorrodex.customer \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$packages"
