package com.alvador.fibank.data.save;

/**
 * Risk settings for one card: which channels are enabled, a limit and a region. SaveFactory sends
 * the flags to the server as "Y"/"N".
 */
public class CardRiskSave {

	private boolean atm;
	private boolean pos;
	private boolean internet;
	/**
	 * Starts at -1 until setLimit is called. isSame compares limits exactly, so an unset limit
	 * only matches another unset one.
	 */
	private int limit = -1;
	private String region;
	private String cardRef;

	/**
	 * @return the atm
	 */
	public boolean isAtm() {
		return atm;
	}

	/**
	 * @param atm
	 *            the atm to set
	 */
	public void setAtm(boolean atm) {
		this.atm = atm;
	}

	/**
	 * @return the pos
	 */
	public boolean isPos() {
		return pos;
	}

	/**
	 * @param pos
	 *            the pos to set
	 */
	public void setPos(boolean pos) {
		this.pos = pos;
	}

	/**
	 * @return the limit
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * @param limit
	 *            the limit to set
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * @return the internet
	 */
	public boolean isInternet() {
		return internet;
	}

	/**
	 * @param internet
	 *            the internet to set
	 */
	public void setInternet(boolean internet) {
		this.internet = internet;
	}

	/**
	 * @return the region
	 */
	public String getRegion() {
		return region;
	}

	/**
	 * @param region
	 *            the region to set
	 */
	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * @return the cardRef
	 */
	public String getCardRef() {
		return cardRef;
	}

	/**
	 * @param cardRef
	 *            the cardRef to set
	 */
	public void setCardRef(String cardRef) {
		this.cardRef = cardRef;
	}

	/**
	 * The flags and the limit must match exactly. Region and cardRef are compared ignoring case,
	 * and only when both sides are non-null, so a null on either side never makes two objects
	 * differ. o must not be null.
	 */
	public boolean isSame(CardRiskSave o) {

		boolean isSame = atm == o.atm && pos == o.isPos() && internet == o.isInternet() && limit == o.getLimit();

		if (region != null && o.getRegion() != null) {
			isSame &= region.equalsIgnoreCase(o.getRegion());
		}

		if (cardRef != null && o.getCardRef() != null) {
			isSame &= cardRef.equalsIgnoreCase(o.getCardRef());
		}
		return isSame;
	}

}
