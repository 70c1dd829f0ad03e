#!/usr/bin/env python3
"""Mirrors src/main/java into target/src-main, less the files that pom.xml's exclusion list names
(the <exclude> entries of maven-compiler-plugin), so that kotlinc compiles the same set as javac."""
import os, re, shutil

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
os.chdir(root)
pom = open("pom.xml", encoding="utf-8").read()
excluded = set(re.findall(r"<exclude>([^<]+)</exclude>", pom))
src, out = "src/main/java", "target/src-main"
wanted = set()
for dirpath, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(dirpath, f), src)
        if rel not in excluded:
            wanted.add(rel)
for dirpath, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(dirpath, f), out)
        if rel not in wanted:
            os.remove(os.path.join(dirpath, f))
for rel in wanted:
    s, d = os.path.join(src, rel), os.path.join(out, rel)
    if not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s) or os.path.getsize(d) != os.path.getsize(s):
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(s, d)
