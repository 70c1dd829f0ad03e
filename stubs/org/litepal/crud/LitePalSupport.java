// Stand-in for LitePal's LitePalSupport, which the Maven registry does not serve: the base class of LitePal models.
// It adds no fields, so Gson and ObjectBox see only the models' own.
package org.litepal.crud;

public class LitePalSupport {
}
