#!/usr/bin/env bash
# Prepares the Android parts of a Maven build without Gradle or the Android SDK.
#  1. unzips every AAR that Maven resolved (lists written by dependency:build-classpath),
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main scope)
#     or target/test-classes (test-only AARs), because Maven puts no AAR on a class path,
#  3. runs aapt over the app's res/ and the AARs' res/ dirs: writes R.java for the app
#     package and for every library package that has resources, and a resources apk.
# Usage: android-res.sh BASEDIR BUILD_DIR APP_PACKAGE FRAMEWORK_RES_APK [ANDROID_ALL_JAR "attr1 attr2 ..."]
# The optional last two arguments name framework attrs newer than API 29 (e.g. lStar, API 31) that
# library resources refer to: a small extra "android" package defining them with their real ids
# (read from android.R$attr in the android-all jar) is built and given to aapt as a second -I.
set -euo pipefail

BASEDIR=$1
BUILD=$2
APP_PACKAGE=$3
FRAMEWORK=$4
ANDROID_ALL=${5:-}
EXTRA_ATTRS=${6:-}

MAIN_LIST=$BUILD/aar-main.txt
TEST_LIST=$BUILD/aar-test.txt
AARS=$BUILD/aars
GEN=$BUILD/generated-sources/r
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
APK=$BUILD/app-resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$AARS" "$GEN" "$APK"
mkdir -p "$AARS" "$GEN" "$CLASSES" "$TEST_CLASSES"

# classpath lists -> one path per line, in Maven's resolution order (dependents before dependencies)
to_lines() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(to_lines "$MAIN_LIST")
mapfile -t ALL_TEST_AARS < <(to_lines "$TEST_LIST")

# Drops res/*-v30 and higher, and rewrites the few aapt2-only spellings found in AAR values files into what aapt (v1) reads:
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/> -> <attr name="android:x"/>   (framework attrs can't be redefined)
#  <dimen name="x">30%</dimen>          -> <item type="dimen" name="x" format="fraction">30%</item>
#  ="@id/x" in layouts etc.              -> ="@+id/x"  (aapt v1 rejects forward references)
normalize_res() {
  # resources for API levels above the framework-res.apk that aapt links against (29) can't be linked
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]*"\s*)/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*"\s*)>\s*</id>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")}{$1$2}g;
    s{(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{<dimen(\s+name="[^"]*")\s*>\s*(-?[\d.]+%p?)\s*</dimen>}{<item type="dimen"$1 format="fraction">$2</item>}g;
  '
  #  <macro name="m">v</macro> ... @macro/m  -> v   (aapt2 macros, expanded in place)
  if grep -rqs '<macro ' "$1"; then
    perl -0 -e '
      my $dir = shift; my %m;
      my @files = split /\n/, `find "$dir" -name "*.xml"`;
      for my $f (@files) { local $/; open my $h, "<", $f or die; my $t = <$h>;
        while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2; } }
      for my $k (keys %m) { 1 while $m{$k} =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}e; }
      for my $f (@files) { local $/; open my $h, "<", $f or die; my $t = <$h>; close $h;
        my $o = $t;
        $t =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
        $t =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "undefined macro $1 in $f\n"}ge;
        if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w; } }
    ' "$1"
  fi
  #  ="@id/x" (forward reference to an id defined later in the same file) -> ="@+id/x"
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
}

unpack_aar() { # $1 = aar file, echoes the directory it was unpacked into
  local aar=$1 name dir
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && normalize_res "$dir/res"
  fi
  echo "$dir"
}

unpack_classes() { # $1 = unpacked aar dir, $2 = classes output dir
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$2"
  done
}

RES_ARGS=(-S "$BASEDIR/src/main/res")
EXTRA_PACKAGES=()
for aar in "${MAIN_AARS[@]}"; do
  dir=$(unpack_aar "$aar")
  unpack_classes "$dir" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  # a library whose R.txt is not empty has code that reads its own R class
  if [ -s "$dir/R.txt" ] || { [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; }; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && EXTRA_PACKAGES+=("$pkg")
  fi
done

# AARs on the test class path only (e.g. androidx.test:monitor brought by Robolectric)
for aar in "${ALL_TEST_AARS[@]}"; do
  case " ${MAIN_AARS[*]} " in *" $aar "*) continue ;; esac
  dir=$(unpack_aar "$aar")
  unpack_classes "$dir" "$TEST_CLASSES"
done

INCLUDE_ARGS=(-I "$FRAMEWORK")
if [ -n "$EXTRA_ATTRS" ] && [ -n "$ANDROID_ALL" ]; then
  FX=$BUILD/framework-extra
  rm -rf "$FX"; mkdir -p "$FX/res/values" "$FX/cls"
  unzip -q -o "$ANDROID_ALL" 'android/R$attr.class' -d "$FX/cls"
  {
    echo '<resources>'
    for a in $EXTRA_ATTRS; do
      id=$(javap -constants -cp "$FX/cls" 'android.R$attr' | sed -n "s/.* int $a = \([0-9]*\);/\1/p")
      [ -n "$id" ] || { echo "no android.R.attr.$a in $ANDROID_ALL" >&2; exit 1; }
      printf '  <attr name="%s" format="float|integer|boolean|color|dimension|string|reference|fraction|enum|flags" />\n' "$a"
      printf '  <public type="attr" name="%s" id="0x%08x" />\n' "$a" "$id"
    done
    echo '</resources>'
  } > "$FX/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />' > "$FX/AndroidManifest.xml"
  aapt package -f -x -M "$FX/AndroidManifest.xml" -S "$FX/res" -F "$FX/framework-extra.apk"
  INCLUDE_ARGS+=(-I "$FX/framework-extra.apk")
fi

EXTRA=$(printf '%s\n' "${EXTRA_PACKAGES[@]}" | awk '!seen[$0]++' | paste -sd: -)

ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, extra packages: $EXTRA"
# the extra framework package makes aapt warn once per lookup of its attrs ("entry index ... beyond
# type entryCount"); those harmless lines are dropped, every other message is kept
{ aapt package -f -m \
  --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${INCLUDE_ARGS[@]}" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$APK" 2>&1 1>&3 | { grep -v 'ResourceType W .*entry' || true; } >&2; } 3>&1
echo "aapt: wrote $APK and R.java files under $GEN"
