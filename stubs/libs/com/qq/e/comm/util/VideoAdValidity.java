/* Stand-in for the Tencent GDT ad SDK (see AdError): validity of a loaded video ad. */
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID, OVERDUE, SHOWED, NONE_CACHE
}
