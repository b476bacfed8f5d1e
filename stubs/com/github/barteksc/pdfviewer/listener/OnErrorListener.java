// Stand-in for the PDF view library's error listener (com.github.barteksc.pdfviewer): told why a file did not open.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
