package com.b.a.f;

/**
 * Stand-in for the Kuaishou SDK's OAID supplier, which the reporter implements.
 */
public interface b {

    String a();
}
