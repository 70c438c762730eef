#!/usr/bin/env python3
"""Rename plugins/*.jar to <BSN>_<Bundle-Version>.jar and write configuration/config.ini (osgi.bundles list)."""
import os, re, sys, zipfile
root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
pdir = os.path.join(root, 'plugins')
def mf(path):
    t = zipfile.ZipFile(path).read('META-INF/MANIFEST.MF').decode('utf-8', 'replace').replace('\r\n', '\n').replace('\n ', '')
    return dict((l.split(':', 1)[0], l.split(':', 1)[1].strip()) for l in t.split('\n') if ':' in l)
bundles = {}
for f in sorted(os.listdir(pdir)):
    if not f.endswith('.jar'): continue
    h = mf(os.path.join(pdir, f))
    if 'Bundle-SymbolicName' not in h:
        print('not a bundle, removed:', f); os.remove(os.path.join(pdir, f)); continue
    bsn = h['Bundle-SymbolicName'].split(';')[0].strip(); ver = h.get('Bundle-Version', '0.0.0')
    new = f'{bsn}_{ver}.jar'
    if new != f: os.rename(os.path.join(pdir, f), os.path.join(pdir, new))
    bundles[bsn] = (new, 'Fragment-Host' in h)
START = {'org.apache.felix.scr': 2, 'org.eclipse.equinox.common': 2, 'org.eclipse.equinox.event': 2,
         'org.eclipse.core.runtime': 4, 'org.apache.felix.gogo.runtime': 4, 'org.apache.felix.gogo.shell': 4,
         'org.apache.felix.gogo.command': 4, 'org.eclipse.equinox.console': 4, 'eu.BriveZa.architect.plugin': 4}
entries = []
for bsn, (jar, frag) in sorted(bundles.items()):
    if bsn in ('org.eclipse.osgi', 'org.eclipse.equinox.launcher'): continue
    s = f'reference\\:file\\:{jar}'
    if bsn in START: s += f'@{START[bsn]}\\:start'
    entries.append(s)
os.makedirs(os.path.join(root, 'configuration'), exist_ok=True)
with open(os.path.join(root, 'configuration', 'config.ini'), 'w') as o:
    o.write('osgi.bundles=' + ',\\\n  '.join(entries) + '\n')
    o.write('osgi.bundles.defaultStartLevel=4\nosgi.framework.extensions=\n')
    o.write('eclipse.product=org.eclipse.platform.ide\neclipse.application=org.eclipse.ui.ide.workbench\n')
    o.write('osgi.instance.area.default=@user.home/eclipse-workspace\n')
print(len(entries), 'bundles listed; osgi:', bundles['org.eclipse.osgi'][0], 'launcher:', bundles['org.eclipse.equinox.launcher'][0])
