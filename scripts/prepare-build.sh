#!/usr/bin/env bash
# Run by the build (pom.xml, phase generate-sources) for what Maven can't do itself:
# 1. target/build-src: src/main/java less the files listed in excluded-files.txt.
# 2. Each AAR (copied by maven-dependency-plugin into target/aars) unpacked, and its classes put into
#    target/classes, so that they are on the compile and test class paths.
# 3. Debian's aapt: R for the app and for each library that has resources, and the resource
#    package that Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target

rm -rf "$t/build-src" && mkdir -p "$t/build-src" && cp -a src/main/java/. "$t/build-src/"
cut -f1 excluded-files.txt | sed -n 's|^src/main/java/||p' | (cd "$t/build-src" && tr '\n' '\0' | xargs -0 rm -f)

mkdir -p "$t/classes"
res=() pkgs=()
for a in "$t"/aars/*.aar; do
  d=${a%.aar}/
  if [ ! -f "$d.unpacked" ]; then
    rm -rf "$d" && unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" >/dev/null 2>&1 || true
    # aapt (version 1) knows ids only in their long form, and Debian's framework (API 29) has no lStar
    if [ -d "${d}res" ]; then
      find "${d}res" -name '*.xml' -path '*/values*' -exec sed -i -E -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\/>/d' {} +
    fi
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes" -x "META-INF/MANIFEST.MF" "module-info.class" 2>/dev/null || true; fi
    done
    touch "$d.unpacked"
  fi
  if [ -d "${d}res" ]; then
    res+=(-S "${d}res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)")
  fi
done

mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com\.example\.ellevel$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.example.ellevel
PROPS

# SQLCipher's native library can't be had here: the empty stand-in stubs/native/sqlcipher.c lets the
# app's System.loadLibrary("sqlcipher") succeed; the tests run with target/native on java.library.path.
mkdir -p "$t/native" && gcc -shared -fPIC -o "$t/native/libsqlcipher.so" stubs/native/sqlcipher.c
