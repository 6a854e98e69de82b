package com.yf.module_basetool.data.source;

/**
 * desc : 数据源
 */
public interface DataSource {
}
