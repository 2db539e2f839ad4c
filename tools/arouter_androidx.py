#!/usr/bin/env python3
"""arouter_androidx.py COMPILER_JAR OUT_JAR -- arouter-compiler as AGP's Jetifier hands it to annotation processing:
its "android.support.v4.app.Fragment" (the type that makes a @Route a fragment route, looked up for every route) reads
androidx.fragment.app.Fragment. The pom runs it into the local Maven repository under the classifier "androidx",
which its annotationProcessorPaths name; an up-to-date copy is left as it is."""
import os, re, sys, tempfile, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from aar_prepare import jetify

RULES = [(re.compile(rb'^android\.support\.v4\.app\.Fragment$'), rb'androidx.fragment.app.Fragment')]

def main(src, out):
    with zipfile.ZipFile(src) as z:
        entries = [(i, jetify(z.read(i.filename), RULES, b'android.support.')[0] if i.filename.endswith('.class')
                    else z.read(i.filename)) for i in z.infolist()]
    fd, tmp = tempfile.mkstemp(dir=os.path.dirname(out) or '.')
    with os.fdopen(fd, 'wb') as f, zipfile.ZipFile(f, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, data)
    if os.path.isfile(out) and open(out, 'rb').read() == open(tmp, 'rb').read():
        os.remove(tmp)
    else:
        os.replace(tmp, out)

if __name__ == '__main__':
    if len(sys.argv) != 3: sys.exit(__doc__)
    main(*sys.argv[1:])
