#!/bin/bash
# Wrap the non-OSGi Maven Central jars that org.eclipse.e4.ui.css.core needs (Require-Bundle org.apache.batik.css,
# Import-Package org.w3c.css.sac 1.3.0) into one OSGi bundle "org.apache.batik.css" 1.17.0.
set -e
P=$(cd "${1:-plugins}" && pwd)
T=$(mktemp -d)
for j in batik-css-1.17.jar batik-util-1.17.jar batik-constants-1.17.jar batik-i18n-1.17.jar batik-shared-resources-1.17.jar xmlgraphics-commons-2.9.jar xml-apis-ext-1.3.04.jar commons-logging-1.0.4.jar; do
  (cd $T && unzip -qo "$P/$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA')
done
pkgs=$(cd $T && find . -name '*.class' | sed 's|^\./||; s|/[^/]*$||' | sort -u | tr / .)
exp=""
for p in $pkgs; do
  case $p in org.w3c.css.sac*) v=1.3.0;; org.w3c.*) v=1.1.0;; org.apache.xmlgraphics*) v=2.9.0;; org.apache.commons.logging*) v=1.0.4;; *) v=1.17.0;; esac
  exp="$exp,$p;version=\"$v\""
done
exp=${exp#,}
python3 - "$T/MANIFEST.MF" "$exp" <<'PY'
import sys
out, exp = sys.argv[1], sys.argv[2]
hdr = {"Manifest-Version": "1.0", "Bundle-ManifestVersion": "2", "Bundle-SymbolicName": "org.apache.batik.css",
       "Bundle-Version": "1.17.0", "Bundle-Name": "Apache Batik CSS (wrapped from Maven Central batik-* 1.17, xmlgraphics-commons 2.9, xml-apis-ext)",
       "Export-Package": exp, "DynamicImport-Package": "*", "Bundle-RequiredExecutionEnvironment": "JavaSE-1.8"}
def wrap(line):  # manifest lines max 72 bytes
    res, first = [], True
    while line:
        n = 72 if first else 71
        res.append(("" if first else " ") + line[:n]); line = line[n:]; first = False
    return "\n".join(res)
open(out, "w").write("\n".join(wrap(f"{k}: {v}") for k, v in hdr.items()) + "\n\n")
PY
rm -f $T/META-INF/MANIFEST.MF
(cd $T && jar cfm "$P/org.apache.batik.css_1.17.0.jar" MANIFEST.MF $(ls | grep -v MANIFEST.MF))
rm -rf $T
cd $P && rm -f batik-*.jar xmlgraphics-commons-2.9.jar xml-apis-ext-1.3.04.jar commons-logging-1.0.4.jar animal-sniffer-annotations-1.9.jar
