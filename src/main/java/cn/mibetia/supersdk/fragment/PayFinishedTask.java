/*
 * Runnable that shows the finished-payment dialog on the AliPayFragment it was given.
 */
package cn.mibetia.supersdk.fragment;

class PayFinishedTask implements Runnable {
	final AliPayFragment payFragment;

	PayFinishedTask(AliPayFragment aliPayFragment) {
		payFragment = aliPayFragment;
	}

	@Override
	public void run() {
		payFragment.showPayFinished();
	}
}
