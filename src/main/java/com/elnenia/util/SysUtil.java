package com.elnenia.util;

/**
 * No members are declared here.
 */
public class SysUtil {

}
