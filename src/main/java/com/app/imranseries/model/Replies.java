package com.app.imranseries.model;

import java.io.Serializable;

public class Replies implements Serializable {

    public String totalItems;
    public String selflink;



}
