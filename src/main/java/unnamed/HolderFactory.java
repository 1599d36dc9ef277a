package unnamed;

/** Makes the page holder of a banner (MZBannerView.setPages). */
public interface HolderFactory {

    BannerHolderCreator createHolder();
}
