#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
# target/classes (by way of target/aar-classes), their res joins the app's in one aapt run that writes R for the app and each AAR.
set -e
t=target; mkdir -p $t/classes $t/aar-classes $t/generated-sources/r $t/aar
res=''; pkgs=''
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar)
  if [ ! -d $d ] || [ $a -nt $d ]; then
    rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/aar-classes -x 'META-INF/*' || [ $? = 11 ]
  fi
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done
cp -r $t/aar-classes/. $t/classes/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I "$1" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages $pkgs
