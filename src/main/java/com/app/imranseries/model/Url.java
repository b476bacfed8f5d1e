package com.app.imranseries.model;

import java.io.Serializable;

public class Url implements Serializable
{
    public String privacy_policy_url;
    public String more_apps_url;
    public String redirect_url;
}
