// Stand-in for the PDF view library's load listener (com.github.barteksc.pdfviewer): told the page count once the file is open.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
