"""Rewrites an AAR's resources in the form aapt (v1) reads: <id name=".."/> becomes an id item, an attr named
twice in one declare-styleable is named once, an android: attr gets no format of its own, and a layout may name
an id before the view that declares it."""
import pathlib, re, sys

for f in pathlib.Path(sys.argv[1]).glob("values*/*.xml"):
    s = f.read_text(encoding="utf-8")
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)

    def once(m):
        seen = set()
        def attr(a):
            name = a.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', attr, m.group(0))
    s = re.sub(r"<declare-styleable.*?</declare-styleable>", once, s, flags=re.S)
    f.write_text(s, encoding="utf-8")
for f in pathlib.Path(sys.argv[1]).glob("layout*/*.xml"):
    f.write_text(f.read_text(encoding="utf-8").replace('"@id/', '"@+id/'), encoding="utf-8")
