/*
 * Generated-code equivalent: androidx.databinding.DataBinderMapperImpl as the data-binding compiler
 * writes it for the app. DataBindingUtil loads this class by name at run time; it joins the
 * mapper of the module with data-binding layouts (eu.wellevex.sdk.base).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new eu.wellevex.sdk.base.DataBinderMapperImpl());
  }
}
