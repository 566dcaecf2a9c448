# Unpacks the AARs that Maven copied into target/, puts their classes on the class paths and links the resources with aapt.
set -e
cd target
rm -rf aar-x r
S= P=
for a in aar/*.aar test-aar/*.aar; do
  d=aar-x/$(basename "$a" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "../../$a")
  c=classes; case $a in test-aar/*) c=test-classes;; esac
  mkdir -p $c
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd $c && jar xf "../$j"); done
  rm -rf $c/META-INF
  case $a in test-aar/*) continue;; esac
  [ -d "$d/res" ] && S="$S -S $d/res" && find "$d/res" -path '*values*' -type f -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $S -J r --extra-packages "${P#:}" -F resources.ap_
