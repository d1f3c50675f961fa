#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies has
# copied the AARs to target/aar/{main,test}. Does what Gradle's Android plugin would:
#  1. unpack each AAR; its classes.jar (+ libs/*.jar) go to target/classes (test AARs: target/test-classes)
#  2. turn the checked-in R tables (R$id.java, R$drawable.java, basecommon/R.java, R$string.java)
#     into aapt2's --stable-ids input, so every id keeps the number the tables give it
#  3. aapt2 compile each AAR's res/ and src/main/res; aapt2 link them (AARs first, app last) against
#     framework-res.apk into target/xpassenger.apk, writing R.java for the app, the project's other
#     R packages and every AAR package with resources
#  4. write com/android/tools/test_config.properties so Robolectric finds the APK and the manifest
# (target/aar is not cleaned: after changing a dependency version run 'mvn clean test')
set -euo pipefail
B=$(cd "${1:-$(dirname "$0")/..}" && pwd)
T=$B/target
AAPT2=${AAPT2:-aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=cn.dorrenor.ldcx.xpassenger
# packages whose R the project's code reads besides the app's own
OWN_PKGS=com.dorrenor.module.basecommon:com.dorrenor.module.uicomponent:com.dorrenor.module.loginmodule:com.dorrenor.module.mapmodule:com.dorrenor.module.ui:com.torsavio.safetyguard:com.bralevex.library.webview
MANIFEST=$B/src/main/AndroidManifest.xml

rm -rf "$T/aar/x" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

# 1. unpack AARs
for scope in main test; do
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/x/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
done

# 2. stable ids from the checked-in R tables
python3 - "$B/src/main/java" "$APP_PKG" > "$T/res/stable-ids.txt" <<'PY'
import re, sys, pathlib
root, pkg = pathlib.Path(sys.argv[1]), sys.argv[2]
tables = list(root.glob('com/dorrenor/module/*/R.java')) + list(root.glob('com/dorrenor/module/*/R$*.java')) \
    + list(root.glob('cn/dorrenor/ldcx/xpassenger/R$*.java'))
seen = {}
for f in sorted(tables):
    kind = f.stem.split('$')[1] if '$' in f.stem else None
    code = re.sub(r'/\*.*?\*/|//[^\n]*', '', f.read_text(), flags=re.S)
    for m in re.finditer(r'class\s+(\w+)|int\s+(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)', code):
        if m.group(1):
            kind = m.group(1).split('$')[-1] if m.group(1) != 'R' else kind
            continue
        seen[(kind, m.group(2))] = int(m.group(3), 0)
for (kind, name), v in sorted(seen.items(), key=lambda e: e[1]):
    print(f'{pkg}:{kind}/{name} = 0x{v:08x}')
PY

# 3. resources
# framework-res.apk is API 29; androidx.core >= 1.7 declares android:attr/lStar (API 31): a one-attr
# stub package "android" with lStar at its real public id goes in as a second -I.
mkdir -p "$T/res/fwstub/res/values"
echo '<manifest package="android"/>' > "$T/res/fwstub/AndroidManifest.xml"
cat > "$T/res/fwstub/res/values/public.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
"$AAPT2" compile --dir "$T/res/fwstub/res" -o "$T/res/fwstub.zip"
"$AAPT2" link --manifest "$T/res/fwstub/AndroidManifest.xml" -o "$T/res/fwstub.apk" "$T/res/fwstub.zip"

overlays=()
pkgs=()
for d in "$T/aar/x/main"/*/; do
  d=${d%/}; n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$T/res/$n.zip"
    overlays+=(-R "$T/res/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
"$AAPT2" compile --dir "$B/src/main/res" -o "$T/res/app.zip"

extra=$(IFS=:; echo "$OWN_PKGS:${pkgs[*]}")
"$AAPT2" link -o "$T/xpassenger.apk" -I "$FW" -I "$T/res/fwstub.apk" --manifest "$MANIFEST" \
  --auto-add-overlay "${overlays[@]}" -R "$T/res/app.zip" \
  --stable-ids "$T/res/stable-ids.txt" --emit-ids "$T/res/ids.txt" \
  --java "$T/generated-sources/r" --custom-package "$APP_PKG" --extra-packages "$extra"

# 4. tell Robolectric where the binary resources and the manifest are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/xpassenger.apk
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
