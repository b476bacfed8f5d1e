package com.app.imranseries.rest;

public class CoRequest {

    public interface CoiCall {

    }

}
