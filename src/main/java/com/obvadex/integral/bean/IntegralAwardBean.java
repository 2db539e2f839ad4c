package com.obvadex.integral.bean;

/**
 * The answer of wall/v2/drawScore; no field of it is read.
 */
public class IntegralAwardBean {
}
