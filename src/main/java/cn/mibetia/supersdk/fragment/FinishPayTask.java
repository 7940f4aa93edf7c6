/*
 * Runnable that calls finishPay on a UnionPayFragment and then closes the fragment.
 */
package cn.mibetia.supersdk.fragment;

class FinishPayTask implements Runnable {
	final UnionPayFragment fragment;

	FinishPayTask(UnionPayFragment unionPayFragment) {
		fragment = unionPayFragment;
	}

	@Override
	public void run() {
		fragment.finishPay();
		fragment.close();
	}
}
