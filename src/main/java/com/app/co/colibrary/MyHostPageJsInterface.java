package com.app.co.colibrary;

/** The JavaScript interface the host page's web view gets under the name HostPageCallback gives. */
public class MyHostPageJsInterface {

    final MyHostPage page;

    public MyHostPageJsInterface(MyHostPage page) {
        this.page = page;
    }
}
