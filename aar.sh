# Called by pom.xml: unpacks the AARs that Maven copied to target/aar, puts their classes on the
# class path and runs aapt over the app's and their resources, for R and for Robolectric's res.apk.
set -e
cd target
res=
for a in aar/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] && res="$res -S $d/res"
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat
