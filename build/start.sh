#!/bin/bash
# Starts the app under Robolectric (see AppStart) and prints what is on screen; where the machine
# draws natively (x86_64) it also saves target/screen-*.png. Pass -Dagree=true to tap "agree".
cd "$(dirname "$0")/.."
native=()
[[ $(uname -m) == x86_64 ]] && native=(-Drobolectric.graphicsMode=NATIVE)
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "${native[@]}" "$@"
