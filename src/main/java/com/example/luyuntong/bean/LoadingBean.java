/*
 * Empty class with no fields or methods.
 */
package com.example.luyuntong.bean;

public class LoadingBean{
}
