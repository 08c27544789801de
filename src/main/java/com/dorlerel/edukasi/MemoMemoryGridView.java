/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class MemoMemoryGridView extends android.widget.GridView {
    public MemoMemoryGridView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void setMemory(MemoGame game) { }
    public void refresh() { }
}
