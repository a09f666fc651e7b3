# Writes a library's R.java: the symbols of its own R.txt (file 2) with the final ids of the app's R.txt (file 1).
# Usage: awk -v pkg=androidx.appcompat -f lib-r.awk app/R.txt lib/R.txt > R.java
FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; val[key] = substr($0, 4); next }
{
  key = $2 " " $3
  if (!(key in val)) next
  if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
  decl = ($1 == "int[]") ? "int[] " $3 " = " val[key] ";" : "int " $3 " = " val[key] ";"
  body[$2] = body[$2] "    public static final " decl "\n"
}
END {
  print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
  print "}"
}
