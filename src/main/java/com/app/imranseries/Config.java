package com.app.imranseries;

public class Config {
}
