package androidx.databinding;

/** The app-level mapper that DataBindingUtil instantiates (the data-binding compiler writes it): merges the module mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.obvadex.common.DataBinderMapperImpl());
    addMapper(new com.belvalix.packet.DataBinderMapperImpl());
    addMapper(new com.obvadex.dialog.DataBinderMapperImpl());
    addMapper(new com.obvadex.cash.DataBinderMapperImpl());
    addMapper(new com.obvadex.sign.DataBinderMapperImpl());
    addMapper(new com.obvadex.ranking.DataBinderMapperImpl());
    addMapper(new com.obvadex.integral.DataBinderMapperImpl());
    addMapper(new com.obvadex.coupon.DataBinderMapperImpl());
    addMapper(new com.obvadex.login.DataBinderMapperImpl());
    addMapper(new com.obvadex.game.DataBinderMapperImpl());
    addMapper(new com.obvadex.mine.DataBinderMapperImpl());
    addMapper(new com.obvadex.main.DataBinderMapperImpl());
  }
}
