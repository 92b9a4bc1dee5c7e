#!/bin/sh
# Unpacks the aars that Maven copied into target/, puts their classes on the class path
# (target/classes, target/test-classes) and compiles the resources with Debian's aapt into
# R.java (for the app and each library package) and target/resources.ap_.
set -e
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=""
pkgs=""
for a in $T/aars/*.aar $T/test-aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    mkdir -p $d && unzip -qo "$a" -d $d
    out=$T/classes
    case "$a" in $T/test-aars/*) out=$T/test-classes ;; esac
    [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $out
    if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res $res -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${pkgs#:}" -F $T/resources.ap_
