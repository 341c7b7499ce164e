#!/usr/bin/env bash
# The start command: builds the app, starts the stand-in server and launches the launcher activity
# under Robolectric (standin.Host), printing what the screen shows.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q -DskipTests test-compile
mvn -B -q exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -Xmx3g -cp %classpath standin.Host"
