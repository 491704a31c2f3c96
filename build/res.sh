#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where javac and surefire
# see them, rewrites their aapt2 resources for Debian's aapt (version 1), and compiles the app's
# resources with theirs into target/resources.ap_ and R.java for the library packages.
# Usage (from Maven): bash build/res.sh /usr/share/android-framework-res/framework-res.apk
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -q -o "$aar" -d "$dir"
    # androidx.test's monitor is for the tests alone.
    classes=$t/classes
    [[ $name == monitor-* ]] && classes=$t/test-classes
    [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -d "$classes"
    [[ $name == monitor-* ]] && continue
    if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
        find "$dir/res" -name '*.xml' -exec perl -0pi -e '
            s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
            s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
            s/"\@id\//"\@+id\//g;' {} +
        res+=(-S "$dir/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # androidx.fragment keeps the R.java of the source tree.
    [[ $package != androidx.fragment ]] && packages+=("$package")
done
extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
    -J $t/generated-sources/r --custom-package "${packages[0]}" --extra-packages "$extra" \
    -F $t/resources.ap_
