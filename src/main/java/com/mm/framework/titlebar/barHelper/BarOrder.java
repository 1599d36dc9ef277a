package com.mm.framework.titlebar.barHelper;

/** Which of the title bar's left or right views: the first (outer) or the second. */
public enum BarOrder {
    First, Second
}
