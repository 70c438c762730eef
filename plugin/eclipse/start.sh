#!/bin/bash
# Builds the DECIDE plug-in and an Eclipse IDE 4.33 assembled from Maven Central jars, installs the plug-in in it
# and starts it.   usage: plugin/eclipse/start.sh [workspace [eclipse options]]
# (default workspace: plugin/eclipse/target/workspace; e.g. option -console 5555: the OSGi console on that port)
# Needs Java 17, Maven, unzip and GTK 3 (Debian: libgtk-3-0); on $DISPLAY, else on a virtual one (xvfb-run).
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd); ROOT=$(cd "$HERE/../.." && pwd)
T=$HERE/target/eclipse; WS=${1:-$HERE/target/workspace}; shift || true

mvn -B -q -f "$ROOT/pom.xml" -pl plugin -DskipTests package
rm -rf "$T"; mkdir -p "$T/plugins"
mvn -B -q -f "$HERE/pom.xml" dependency:copy-dependencies -DincludeScope=runtime -DoutputDirectory="$T/plugins"
"$HERE/wrap-batik.sh" "$T/plugins" 2>/dev/null                              # non-OSGi Batik jars -> bundle org.apache.batik.css
python3 "$HERE/patch-jxpath.py" "$T/plugins/commons-jxpath-1.3.jar" # its servlet/jdom/beanutils imports -> optional
cp "$ROOT"/plugin/target/eu.BriveZa.architect.plugin-*.jar "$T/plugins/"
python3 "$HERE/mkconfig.py" "$T"                                  # bsn_version.jar names, configuration/config.ini

ECLIPSE=(java -Dosgi.requiredJavaVersion=17 -Xmx1g -jar "$(ls "$T"/plugins/org.eclipse.equinox.launcher_*.jar)"
  -configuration "$T/configuration" -data "$WS" -consoleLog -nosplash -clean "$@")
if [ -n "${DISPLAY:-}" ]; then
  exec "${ECLIPSE[@]}"
else
  exec xvfb-run -a -s "-screen 0 1440x900x24" "${ECLIPSE[@]}"
fi
