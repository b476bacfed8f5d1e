// Stand-in for the PDF view library's page listener (com.github.barteksc.pdfviewer): told the page shown, counted from 0.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
