# Builds the app and runs its test under Robolectric.
set -e
B=build
C=node_modules/@capacitor/android/capacitor/src/main
npm i --no-save @capacitor/android@4.8.2
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
mkdir -p $B/c/com/android/tools $B/g
R= P=
for a in $B/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $B/c
  [ ! -d $d/res ] || R="$R -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' $B/lib/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $B/lib/android-all-*.jar \
  -S src/main/res -S $C/res $R -A src/main/assets -A $C/assets -F $B/app.ap_ \
  -m -J $B/g --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d $B/c -cp "$B/c:$B/lib/*" $(find src $B/g $C/java -name '*.java')
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s\n' $B/app.ap_ > $B/c/com/android/tools/test_config.properties
java -cp "$B/c:$B/lib/*" org.junit.runner.JUnitCore delivery.yomyom.go.MainActivityTest
