# Writes res/values/public.xml that pins androidx.core's resources to the ids in its R.java.
# aapt needs every type of the table pinned: the other types get one entry each on a free type id.
BEGIN {
    print "<resources>"
    print "    <public type=\"anim\" name=\"abc_fade_in\" id=\"0x7f020000\"/>"
    print "    <public type=\"animator\" name=\"design_appbar_state_list_animator\" id=\"0x7f040000\"/>"
    print "    <public type=\"bool\" name=\"abc_action_bar_embed_tabs\" id=\"0x7f0a0000\"/>"
    print "    <public type=\"interpolator\" name=\"mtrl_linear\" id=\"0x7f0c0000\"/>"
    print "    <public type=\"menu\" name=\"home\" id=\"0x7f0d0000\"/>"
}
/static final class / { type = $5 }
/static final int / && type != "styleable" {
    name = $5
    if (type == "style") gsub("_", ".", name)
    id = $7
    sub(";", "", id)
    printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id
    if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name
}
END { print "</resources>" }
