#!/bin/bash
# Run by Maven before compiling: unpacks the aars that it copied to target/aar, puts their classes
# beside the app's (those that only the tests have beside the tests'), and makes R and target/resources.ap_ with aapt.
set -e
cd target
res=() packages=()
for scope in main test; do
    classes=classes; [ $scope = test ] && classes=test-classes
    mkdir -p $classes
    for aar in aar/$scope/*.aar; do
        [ $scope = test ] && [ -f "aar/main/$(basename "$aar")" ] && continue
        dir=aars/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "../../$aar")
        [ -f "$dir/classes.jar" ] && (cd $classes && jar xf "../$dir/classes.jar")
        [ $scope = main ] || continue
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        if [ -d "$dir/res" ]; then
            sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values*/*.xml
            res+=(-S "$dir/res")
        fi
    done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
