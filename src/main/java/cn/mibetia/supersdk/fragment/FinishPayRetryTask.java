/*
 * Runnable that finishes a UnionPayFragment's payment and then closes that fragment, in that
 * order.
 */
package cn.mibetia.supersdk.fragment;

class FinishPayRetryTask implements Runnable {
	final UnionPayFragment fragment;

	FinishPayRetryTask(UnionPayFragment unionPayFragment) {
		fragment = unionPayFragment;
	}

	@Override
	public void run() {
		fragment.finishPay();
		fragment.close();
	}
}
