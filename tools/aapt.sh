#!/bin/bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin has copied every AAR into target/aar/.
# 1. unpacks each AAR and puts its classes into target/classes (Maven leaves AARs off the class path);
# 2. rewrites what Debian's aapt (v1, linking against API 29's framework-res) cannot read in the AARs' res/;
# 3. links src/main/res + AndroidManifest.xml with the AARs' res/ into target/app.ap_ (Robolectric reads it, see
#    src/test/resources/com/android/tools/test_config.properties) and writes R.java for the app and for every
#    AAR package with resources; 4. compiles those R classes into target/classes.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=${1:-target}    # the build folder
rm -rf $T/r && mkdir -p $T/r $T/classes
S=() P=()
for f in $T/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -x 'META-INF/*' -d $T/classes 2>/dev/null; done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  rm -rf "$d"/res/*-v3[0-9]*     # API 30+ variants: they name framework resources API 29 lacks (@android:color/system_*)
  # <macro> (aapt2 only): inline each @macro/x reference, drop the definitions
  X=("$d"/res/*/*.xml)
  m=$(cat /dev/null "$d"/res/values/*.xml | sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p')
  [ -z "$m" ] || sed -i -e "$m" -e '/<macro /d' "${X[@]}"
  for x in "${X[@]}"; do case $x in
    # <id name=> -> <item type="id">; no format on an android: attr; android:lStar (API 31) -> a local attr whose
    # styleable index keeps the name core's code reads (ColorStateListItem_android_lStar); "30%" dimens -> fraction items
    */values*) sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="android:lStar"/<attr name="android_lStar" format="float"/' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' "$x";;
    *) sed -i 's/"@id\//"@+id\//g' "$x";;    # aapt wants an id declared before an @id/ reference to it
  esac; done
  S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f --auto-add-overlay --no-crunch -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -m -J $T/r -F $T/app.ap_
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)
