#!/usr/bin/env bash
# Starts the app as a user starts it, with Robolectric as its host: the replacement backend (stubs/server) on the
# loopback, then the manifest's launcher; a PNG of each screen it reaches goes to target/screens/, and the last line
# names the activity it ended on. EMAIL=amy@example.com PASSWORD=secret1 bash start.sh makes that account on the
# server and logs in with it on the login screen.
set -e
cd "$(dirname "$0")"
bash build-support/prepare-aars.sh
exec mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false ${EMAIL:+-Demail=$EMAIL} ${PASSWORD:+-Dpassword=$PASSWORD}
