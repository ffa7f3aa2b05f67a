/*
 * Implements the FaceDb interface as a remote client, sending each operation through an
 * asynchronous FaceDbClient and blocking until its callback fires. Each public method builds two
 * small objects and hands both to syncCall. The first is a ServiceAsyncCall that converts the
 * local arguments to wire types and issues one request. The second is a Function that converts the
 * wire reply back to local types. syncCall asks the shared ClientFactory for a client, waits on a
 * per-call lock until success or error, closes the client and returns the converted value, after
 * which each method maps wire exceptions back to local ones in its catch chain.
 */
package net.obvaria.facedb.thrift;

import com.gitee.l0km.com4j.base.exception.NotFoundBeanException;
import com.gitee.l0km.ximage.ImageErrorException;
import com.gitee.l0km.ximage.MatType;
import com.gitee.l0km.xthrift.thrifty.ClientFactory;
import com.gitee.l0km.xthrift.thrifty.ThriftUtils;
import com.gitee.l0km.xthrift.thrifty.TypeTransformer;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.net.HostAndPort;
import com.microsoft.thrifty.service.AsyncClientBase;
import com.microsoft.thrifty.service.ServiceMethodCallback;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.obvaria.facedb.DuplicateRecordException;
import net.obvaria.facedb.FaceDb;
import net.obvaria.facedb.SearchResult;
import net.obvaria.facedb.db.FaceBean;
import net.obvaria.facedb.db.FeatureBean;
import net.obvaria.facedb.db.ImageBean;
import net.obvaria.facedb.thrift.client.FaceDbClient;
import net.obvaria.sdk.CodeInfo;
import net.obvaria.sdk.CompareResult;
import net.obvaria.sdk.NotFaceDetectedException;

import okio.ByteString;

/**
 * <strong>FaceDb的Thrift客户端包装类</strong><br>
 * 本类实现了{@link FaceDb}所有方法，并填充都{@link #isLocal()}实现使其返回<strong>{@code false}</strong><br>
 *
 */
public class FaceDbThriftClient implements FaceDb {

	/**
	 * The only state an instance holds; it is final and shared by every call, and syncCall asks it
	 * for a new FaceDbClient on each request, so no client object is kept in a field between
	 * calls.
	 */
	private final ClientFactory factory;

	/**
	 * Returns the field itself, the same factory syncCall asks for client instances on every
	 * request made through this object.
	 */
	public ClientFactory getFactory() {
		return factory;
	}

	/**
	 * @param factory 不能为{@code null}
	 * @throws NullPointerException if {@code factory} is null
	 */
	public FaceDbThriftClient(ClientFactory factory){
		// checkNotNull returns its argument when it is non-null, so the check and the assignment
		// happen in one step; a null factory fails here with the given message instead of on the
		// first remote call.
		this.factory = Preconditions.checkNotNull(factory, "factory is null");
	}

	/**
	 * 生成实例
	 * @param host
	 * @param port
	 */
	public FaceDbThriftClient(String host, int port){
		// The builder's setHostAndPort result is handed straight to the primary constructor, so
		// the null check there covers this path too.
		this(ClientFactory.builder().setHostAndPort(host, port));
	}

	public FaceDbThriftClient(HostAndPort hostAndPort) {
		// Same route as the host and port constructor, with Guava's HostAndPort supplying both
		// parts at once.
		this(ClientFactory.builder().setHostAndPort(hostAndPort));
	}

	@Override
	public boolean isLocal() {
		// Always false, since every FaceDb operation of this class goes out through syncCall to
		// the remote service.
		return false;
	}
	public boolean testConnect(){
		// Delegates the check to the factory; it bypasses syncCall, so it uses neither the
		// callback lock nor the exception mapping that the FaceDb methods apply.
		return factory.testConnect();
	}

	/**
	 * Turns one asynchronous request into a blocking call: L is the wire type the callback
	 * receives and R the local type returned after transformer runs. serviceCall must start
	 * exactly one request on the supplied client and pass it the supplied callback. Otherwise the
	 * wait below ends only on a transport error or an interrupt. Any Throwable, checked wire
	 * exceptions included, can leave this method, which is why every caller finishes its catch
	 * chain with Throwable.
	 */
	private <R,L> R syncCall(final Function<L,R> transformer, final ServiceAsyncCall<L> serviceCall)throws Throwable{

		// res, err and done are written on the callback thread and read on the calling thread; the
		// atomic holders make those writes visible across threads, and done is also set only
		// inside synchronized(lock) so the waiting loop cannot miss the change.
		final AtomicReference<R> res=new AtomicReference<R>(null);
		final AtomicReference<Throwable> err=new AtomicReference<Throwable>(null);
		final AtomicBoolean done=new AtomicBoolean(false);
		// A new lock object for each call, so two calls running at once on the same
		// FaceDbThriftClient never wake each other.
		final Object lock=new Object();
		// Bridges the client's completion back to the waiting thread; whichever of its two methods
		// runs sets done and calls notifyAll.
		final ServiceMethodCallback<L> callback = new ServiceMethodCallback<L>(){

			@Override
			public void onSuccess(final L result) {
				try {
					// The conversion to R runs here on the callback thread; if it throws, for
					// example when the TypeTransformer cannot map the reply, the error goes
					// through onError so the waiter still wakes, sees it in err and finds res
					// never set.
					res.set(transformer.apply(result));
				} catch (Throwable e) {
					this.onError(e);
					return;
				}
				// done is set after res has been stored, so once the waiting thread sees done the
				// converted result is already in place.
				synchronized (lock) {
					done.set(true);
					lock.notifyAll();
				}
			}

			@Override
			public void onError(Throwable error) {
				// err is stored before done is set, so the woken thread reads the error on its
				// first check after the loop.
				err.set(error);
				synchronized (lock) {
					done.set(true);
					lock.notifyAll();
				}
			}};
			// Listener for the client requested below: a normal transport close carries no error
			// and does nothing, while a transport error is fed into the same callback, so a broken
			// connection also ends the wait.
			AsyncClientBase.Listener closeListener = new AsyncClientBase.Listener(){

				@Override
				public void onTransportClosed() {
				}

				@Override
				public void onError(Throwable e) {
					// Reusing callback.onError means a transport failure reaches the caller
					// exactly like a failed request, through err and the mapping in each public
					// method.
					callback.onError(e);
				}};

				// One client is requested per call and bound to this call's listener; if
				// applyInstance itself throws, nothing has been sent, no lock is taken and the
				// exception leaves syncCall at once.
				final FaceDbClient service = (FaceDbClient) factory.applyInstance(FaceDbClient.class,closeListener);
				// The lock is taken before the request is sent, so a callback that fires
				// immediately still blocks on its own synchronized block until the loop below
				// calls wait; done cannot change between the loop's check and the wait.
				synchronized(lock){
					try {
						// If serviceCall throws, for example from an argument conversion, the wait
						// is skipped, the finally block still closes the client, and that
						// exception leaves syncCall unchanged, since only InterruptedException is
						// caught here.
						serviceCall.call(service, callback);
						// wait() releases the lock, which lets the callback thread enter its
						// synchronized block and notify. The wait has no timeout; the loop waits
						// again after a spurious wakeup, so this thread goes on only once a
						// callback has fired or on an interrupt.
						while(!done.get()){
							lock.wait();
						}
					} catch (InterruptedException e) {
						// An interrupt ends the wait early and is stored as the call's error, so
						// it reaches the caller by the same path as a remote failure.
						err.set(e);
					}finally{
						try {
							// The client is closed after the wait, still under the lock, whatever
							// the outcome; an IOException from close is dropped, so the request's
							// own result or error decides what follows.
							service.close();
						} catch (IOException e) {
						}
					}
				}
				// Read outside the lock; the done handshake inside the synchronized blocks has
				// already published the callback's writes to this thread.
				final Throwable e=err.get();
				if(null != e){
					// A recorded error is passed to ThriftUtils.returnNull, and what that call
					// does with it decides whether an exception reaches the caller; res is only
					// set after a successful transform, so on every error path it still holds null
					// here.
					ThriftUtils.returnNull(e);
				}
				// On success, the converted reply; R is often a boxed type that the public methods
				// unbox on return.
				return res.get();
	}
	@Override
	public String toString() {
		// Shows the factory's own toString and the FaceDb interface name only; building it makes
		// no remote call and touches no client.
		StringBuilder builder = new StringBuilder();
		builder.append("FaceDbThriftClient [factory=");
		builder.append(factory);
		builder.append(",interface=");
		builder.append(FaceDb.class.getName());
		builder.append("]");
		return builder.toString();
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#addFeature(byte[], java.util.Map)
	 */
	@Override
	public FeatureBean addFeature(final byte[] feature, final Map<ByteBuffer,CodeInfo> faces)
			throws DuplicateRecordException {
		// Every FaceDb method follows this shape: a Function for the reply, a ServiceAsyncCall for
		// the request, both passed to syncCall inside a try whose catch clauses translate
		// exceptions.
		try {
			return syncCall(new Function<net.obvaria.facedb.thrift.client.FeatureBean, FeatureBean>(){

				@Override
				public FeatureBean apply(net.obvaria.facedb.thrift.client.FeatureBean input) {
					// Runs on the callback thread inside syncCall; the wire FeatureBean returned
					// by the service is converted to the local FeatureBean by the shared
					// TypeTransformer instance.
					return TypeTransformer.getInstance().to(
							input,
							net.obvaria.facedb.thrift.client.FeatureBean.class,
							FeatureBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.FeatureBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.FeatureBean> nativeCallback) {
					// The four-class form of TypeTransformer.to converts a map: keys from
					// ByteBuffer to ByteString and values from local CodeInfo to wire CodeInfo,
					// while the feature array becomes a ByteString. These conversions run inside
					// serviceCall, so a failure in one skips the wait and leaves syncCall
					// directly.
					service.addFeature(
							TypeTransformer.getInstance().to(feature, byte[].class, ByteString.class),
							TypeTransformer.getInstance().to(faces, ByteBuffer.class,CodeInfo.class,ByteString.class,net.obvaria.facedb.thrift.client.CodeInfo.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.DuplicateRecordException e) {
			// A wire DuplicateRecordException is converted to the local checked type and thrown,
			// which keeps this method's throws clause; specific clauses must precede the final
			// Throwable clause, or Java rejects them as unreachable.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.DuplicateRecordException.class,
					DuplicateRecordException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			// The wire ServiceRuntimeException is wrapped in this package's
			// ServiceRuntimeException rather than converted field by field, so the original stays
			// reachable as its argument.
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			// Errors and RuntimeExceptions are rethrown unchanged; any other checked Throwable,
			// one this method does not declare, is wrapped in a RuntimeException on the next line.
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}


	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#addImage(byte[], java.util.List)
	 */
	@Override
	public ImageBean addImage(final byte[] imgData, final List<CodeInfo> features)
			throws DuplicateRecordException {
		try {
			// Same reply handling as addFeature, but the service answers with a wire ImageBean
			// describing the stored image.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.ImageBean, ImageBean>(){

				@Override
				public ImageBean apply(net.obvaria.facedb.thrift.client.ImageBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.ImageBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.ImageBean> nativeCallback) {
					// features is a list, so the two-class form of TypeTransformer.to converts it
					// element by element from local CodeInfo to wire CodeInfo; the image bytes
					// travel as a ByteString.
					service.addImage(
							TypeTransformer.getInstance().to(imgData, byte[].class, ByteString.class),
							TypeTransformer.getInstance().to(features, CodeInfo.class,net.obvaria.facedb.thrift.client.CodeInfo.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.DuplicateRecordException e) {
			// DuplicateRecordException is the only checked wire type mapped here, matching the
			// throws clause; other checked wire exceptions land in the generic branch.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.DuplicateRecordException.class,
					DuplicateRecordException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#addImageIfAbsent(byte[], net.obvaria.sdk.CodeInfo, double)
	 */
	@Override
	public ImageBean addImageIfAbsent(final byte[] imgData, final CodeInfo code,final double similarty)
			throws ImageErrorException, NotFaceDetectedException {
		try {
			// Converts the wire ImageBean the service returns for this request back to the local
			// bean.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.ImageBean, ImageBean>(){

				@Override
				public ImageBean apply(net.obvaria.facedb.thrift.client.ImageBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.ImageBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.ImageBean> nativeCallback) {
					// code is a single CodeInfo converted on its own, and similarty is sent as a
					// raw double with no range check on this side.
					service.addImageIfAbsent(
							TypeTransformer.getInstance().to(imgData, byte[].class, ByteString.class),
							TypeTransformer.getInstance().to(code, CodeInfo.class,net.obvaria.facedb.thrift.client.CodeInfo.class),
							similarty,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ImageErrorException e) {
			// Two wire exception types, ImageErrorException and NotFaceDetectedException, map
			// one-to-one to the two declared checked types.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.ImageErrorException.class,
					ImageErrorException.class);
		} catch (net.obvaria.facedb.thrift.client.NotFaceDetectedException e) {
			// Converted and thrown here, so a missing face never reaches the generic Throwable
			// branch and is never wrapped.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFaceDetectedException.class,
					NotFaceDetectedException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#compareFaces(java.lang.String, byte[], net.obvaria.sdk.CodeInfo[])
	 */
	@Override
	public double[] compareFaces(final String featureId, final byte[] imgData, final CodeInfo[] facePos)
			throws NotFoundBeanException, NotFaceDetectedException {
		try {
			return syncCall(new Function<List<Double>, double[]>(){

				@Override
				public double[] apply(List<Double> input) {
					return TypeTransformer.getInstance().todoubleArray(
							input,
							double.class,
							double.class);
				}

			},new ServiceAsyncCall<List<Double>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<Double>> nativeCallback) {
					// featureId is sent as a plain string, imgData as a ByteString, and the
					// facePos array is converted to its wire CodeInfo form with the two-class form
					// of TypeTransformer.to.
					service.compareFaces(
							featureId,
							TypeTransformer.getInstance().to(imgData, byte[].class, ByteString.class),
							TypeTransformer.getInstance().to(facePos, CodeInfo.class,net.obvaria.facedb.thrift.client.CodeInfo.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.NotFoundBeanException e) {
			// NotFoundBeanException from the service is mapped to the local type from the com4j
			// base package, as the throws clause declares.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFoundBeanException.class,
					NotFoundBeanException.class);
		} catch (net.obvaria.facedb.thrift.client.NotFaceDetectedException e) {
			// Both checked types declared by compareFaces have their own clause, so neither is
			// ever wrapped in RuntimeException.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFaceDetectedException.class,
					NotFaceDetectedException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#compareFeature(java.lang.String, byte[])
	 */
	@Override
	public double compareFeature(final String featureId, final byte[] feature)
			throws NotFoundBeanException {
		try {
			// The reply is already a Double, so the transformer is the identity and the value is
			// unboxed to the primitive double on return from syncCall.
			return syncCall(new Function<Double, Double>(){

				@Override
				public Double apply(Double input) {
					return input;
				}

			},new ServiceAsyncCall<Double>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Double> nativeCallback) {
					// Only the feature bytes need converting, to a ByteString; featureId goes over
					// as given.
					service.compareFeature(
							featureId,
							TypeTransformer.getInstance().to(feature, byte[].class, ByteString.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.NotFoundBeanException e) {
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFoundBeanException.class,
					NotFoundBeanException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#compareFeatureId(java.lang.String, java.lang.String)
	 */
	@Override
	public double compareFeatureId(final String featureId1, final String featureId2)
			throws NotFoundBeanException {
		try {
			// Both ids go over as plain strings and the Double reply comes back untouched, so this
			// method has no TypeTransformer call except the exception mapping below.
			return syncCall(new Function<Double, Double>(){

				@Override
				public Double apply(Double input) {
					return input;
				}

			},new ServiceAsyncCall<Double>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Double> nativeCallback) {
					service.compareFeatureId(
							featureId1,
							featureId2,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.NotFoundBeanException e) {
			// The single checked type this method declares; it is translated here, and every other
			// wire failure takes the generic path.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFoundBeanException.class,
					NotFoundBeanException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#compareFeatures(java.lang.String, net.obvaria.sdk.CodeInfo[])
	 */
	@Override
	public double[] compareFeatures(final String featureId, final CodeInfo[] features)
			throws NotFoundBeanException {
		try {
			return syncCall(new Function<List<Double>, double[]>(){

				@Override
				public double[] apply(List<Double> input) {
					return TypeTransformer.getInstance().todoubleArray(
							input,
							double.class,
							double.class);
				}

			},new ServiceAsyncCall<List<Double>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<Double>> nativeCallback) {
					// features is an array of local CodeInfo, converted to its wire form before
					// sending; featureId is sent unchanged.
					service.compareFeatures(
							featureId,
							TypeTransformer.getInstance().to(features, CodeInfo.class,net.obvaria.facedb.thrift.client.CodeInfo.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.NotFoundBeanException e) {
			// NotFoundBeanException is mapped back to the local type, so callers can tell a
			// missing stored feature apart from other failures.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFoundBeanException.class,
					NotFoundBeanException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#dbCapacity()
	 */
	@Override
	public Map<String, String> dbCapacity() {
		try {
			// The request takes no arguments; the reply map goes through the four-class form of
			// TypeTransformer.to with String on both the key and value sides.
			return syncCall(new Function<Map<String, String>, Map<String, String>>(){

				@Override
				public Map<String, String> apply(Map<String, String> input) {
					return TypeTransformer.getInstance().to(input, String.class, String.class,String.class,String.class);
				}

			},new ServiceAsyncCall<Map<String, String>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Map<String, String>> nativeCallback) {
					// The only argument is the callback, since the service needs no input for this
					// request.
					service.dbCapacity(nativeCallback);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#deleteFeature(java.lang.String, boolean)
	 */
	@Override
	public boolean deleteFeature(final String featureId, final boolean cascade) {
		try {
			// The Boolean reply passes through the identity transformer and is unboxed on return;
			// no checked exception is declared, so every wire exception other than
			// ServiceRuntimeException ends in the generic branch.
			return syncCall(new Function<Boolean, Boolean>(){

				@Override
				public Boolean apply(Boolean input) {
					return input;
				}

			},new ServiceAsyncCall<Boolean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Boolean> nativeCallback) {
					// cascade is forwarded as given; whatever cascading means is decided entirely
					// by the service.
					service.deleteFeature(
							featureId,
							cascade,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#deleteFeatures(java.util.List, boolean)
	 */
	@Override
	public int deleteFeatures(final List<String> featureIdList, final boolean cascade) {
		try {
			// The Integer reply is returned unchanged and becomes the int result on return.
			return syncCall(new Function<Integer, Integer>(){

				@Override
				public Integer apply(Integer input) {
					return input;
				}

			},new ServiceAsyncCall<Integer>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Integer> nativeCallback) {
					// The id list is handed to the client as the caller passed it, with no
					// conversion on this side, since its elements are already strings.
					service.deleteFeatures(
							featureIdList,
							cascade,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#deleteImage(java.lang.String, boolean)
	 */
	@Override
	public boolean deleteImage(final String imgMd5, final boolean cascade) {
		try {
			// Mirrors deleteFeature, sending an image key string and the cascade flag and
			// returning the service's Boolean answer.
			return syncCall(new Function<Boolean, Boolean>(){

				@Override
				public Boolean apply(Boolean input) {
					return input;
				}

			},new ServiceAsyncCall<Boolean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Boolean> nativeCallback) {
					// imgMd5 is sent unchanged; this side computes no digest and does not check
					// the string.
					service.deleteImage(
							imgMd5,
							cascade,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#deleteImages(java.util.List, boolean)
	 */
	@Override
	public int deleteImages(final List<String> imgMd5List, final boolean cascade) {
		try {
			// Mirrors deleteFeatures for images: the key list goes over as given and the Integer
			// reply becomes the int result.
			return syncCall(new Function<Integer, Integer>(){

				@Override
				public Integer apply(Integer input) {
					return input;
				}

			},new ServiceAsyncCall<Integer>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Integer> nativeCallback) {
					// The list reference itself is passed to the client, so it is serialized as it
					// stands when the request is built.
					service.deleteImages(
							imgMd5List,
							cascade,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#detectAndAddFeatures(byte[], int)
	 */
	@Override
	public ImageBean detectAndAddFeatures(final byte[] imgData, final int faceNum)
			throws ImageErrorException, DuplicateRecordException,
			NotFaceDetectedException {
		try {
			// The wire ImageBean returned after the service has detected and stored faces is
			// converted back to the local bean.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.ImageBean, ImageBean>(){

				@Override
				public ImageBean apply(net.obvaria.facedb.thrift.client.ImageBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.ImageBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.ImageBean> nativeCallback) {
					// faceNum is sent as given; only the image bytes need converting, to a
					// ByteString.
					service.detectAndAddFeatures(
							TypeTransformer.getInstance().to(imgData, byte[].class, ByteString.class),
							faceNum,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ImageErrorException e) {
			// This method declares three checked types, and each has its own clause that converts
			// the wire exception to the local one and throws it.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.ImageErrorException.class,
					ImageErrorException.class);
		} catch (net.obvaria.facedb.thrift.client.DuplicateRecordException e) {
			// A duplicate record reported by the service surfaces as the local
			// DuplicateRecordException declared above.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.DuplicateRecordException.class,
					DuplicateRecordException.class);
		} catch (net.obvaria.facedb.thrift.client.NotFaceDetectedException e) {
			// The last of the three mapped types; anything else checked falls to the generic
			// branch.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFaceDetectedException.class,
					NotFaceDetectedException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#detectAndCompareFaces(java.lang.String, byte[], int)
	 */
	@Override
	public CompareResult detectAndCompareFaces(final String featureId, final byte[] imgData,
			final int faceNum) throws NotFoundBeanException,
			ImageErrorException, NotFaceDetectedException {
		try {
			// The wire CompareResult is converted to the local CompareResult type.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.CompareResult, CompareResult>(){

				@Override
				public CompareResult apply(net.obvaria.facedb.thrift.client.CompareResult input) {
					// Converted on the callback thread inside syncCall, so a failure here reaches
					// the caller as the call's error.
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.CompareResult.class,
							CompareResult.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.CompareResult>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.CompareResult> nativeCallback) {
					// featureId and faceNum are sent unchanged and the image as a ByteString.
					service.detectAndCompareFaces(
							featureId,
							TypeTransformer.getInstance().to(imgData, byte[].class, ByteString.class),
							faceNum,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.NotFoundBeanException e) {
			// All three checked types declared by detectAndCompareFaces are translated in the
			// clauses that follow, NotFoundBeanException first.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFoundBeanException.class,
					NotFoundBeanException.class);
		} catch (net.obvaria.facedb.thrift.client.ImageErrorException e) {
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.ImageErrorException.class,
					ImageErrorException.class);
		} catch (net.obvaria.facedb.thrift.client.NotFaceDetectedException e) {
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFaceDetectedException.class,
					NotFaceDetectedException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#detectAndGetCodeInfo(byte[])
	 */
	@Override
	public CodeInfo[] detectAndGetCodeInfo(final byte[] imgData) throws ImageErrorException {
		try {
			// The list of detected faces is returned as a local array rather than a list.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.CodeInfo>, CodeInfo[]>(){

				@Override
				public CodeInfo[] apply(List<net.obvaria.facedb.thrift.client.CodeInfo> input) {
					// toArray converts the wire CodeInfo list into a local CodeInfo[]; the result
					// type is fixed by the third argument.
					return TypeTransformer.getInstance().toArray(input,net.obvaria.facedb.thrift.client.CodeInfo.class,
							CodeInfo.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.CodeInfo>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.CodeInfo>> nativeCallback) {
					// Only the image bytes are sent, converted to a ByteString.
					service.detectAndGetCodeInfo(
							TypeTransformer.getInstance().to(imgData, byte[].class, ByteString.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ImageErrorException e) {
			// ImageErrorException is the single checked type this method declares and the only one
			// mapped back.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.ImageErrorException.class,
					ImageErrorException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#detectAndGetCodeInfo(com.gitee.l0km.ximage.MatType, byte[], int, int)
	 */
	@Override
	public CodeInfo[] detectAndGetCodeInfo(final MatType matType, final byte[] matData, final int width,
			final int height) throws ImageErrorException {
		try {
			// Same reply handling as the byte-image overload: a wire CodeInfo list converted to a
			// local array.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.CodeInfo>, CodeInfo[]>(){

				@Override
				public CodeInfo[] apply(List<net.obvaria.facedb.thrift.client.CodeInfo> input) {
					return TypeTransformer.getInstance().toArray(input,net.obvaria.facedb.thrift.client.CodeInfo.class,
							CodeInfo.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.CodeInfo>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.CodeInfo>> nativeCallback) {
					// This overload goes to the separate detectAndGetCodeInfoMat request: the
					// MatType enum is converted to the wire MatType and matData to a ByteString,
					// while width and height are sent as given with no check against the data
					// length.
					service.detectAndGetCodeInfoMat(
							TypeTransformer.getInstance().to(matType, MatType.class,net.obvaria.facedb.thrift.client.MatType.class),
							TypeTransformer.getInstance().to(matData, byte[].class, ByteString.class),
							width,
							height,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ImageErrorException e) {
			// ImageErrorException is mapped back to the local type, as in the byte-image overload.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.ImageErrorException.class,
					ImageErrorException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#detectAndSearchFaces(byte[], double, int, java.lang.String)
	 */
	@Override
	public SearchResult[] detectAndSearchFaces(final byte[] imgData, final double similarty, final int rows,
			final String where) throws ImageErrorException,
			NotFaceDetectedException {
		try {
			// The wire SearchResult list is turned into a local SearchResult[].
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.SearchResult>, SearchResult[]>(){

				@Override
				public SearchResult[] apply(List<net.obvaria.facedb.thrift.client.SearchResult> input) {
					return TypeTransformer.getInstance().toArray(input,net.obvaria.facedb.thrift.client.SearchResult.class,
							SearchResult.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.SearchResult>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.SearchResult>> nativeCallback) {
					// similarty, rows and where are sent unchanged; where is passed to the service
					// as a string and not inspected here.
					service.detectAndSearchFaces(
							TypeTransformer.getInstance().to(imgData, byte[].class, ByteString.class),
							similarty,
							rows,
							where,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ImageErrorException e) {
			// Image errors and missing faces each have their own clause; other checked failures
			// take the generic path.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.ImageErrorException.class,
					ImageErrorException.class);
		} catch (net.obvaria.facedb.thrift.client.NotFaceDetectedException e) {
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFaceDetectedException.class,
					NotFaceDetectedException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getCodeInfo(int)
	 */
	@Override
	public CodeInfo getCodeInfo(final int faceId) {
		try {
			// A single wire CodeInfo is converted back to the local CodeInfo.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.CodeInfo, CodeInfo>(){

				@Override
				public CodeInfo apply(net.obvaria.facedb.thrift.client.CodeInfo input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.CodeInfo.class,
							CodeInfo.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.CodeInfo>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.CodeInfo> nativeCallback) {
					// faceId is a plain int, so nothing on the request side needs conversion.
					service.getCodeInfo(
							faceId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getCodeInfoByFeatureId(java.lang.String)
	 */
	@Override
	public CodeInfo getCodeInfoByFeatureId(final String featureId) {
		try {
			// Same reply conversion as getCodeInfo, looking the record up by feature id instead of
			// face id.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.CodeInfo, CodeInfo>(){

				@Override
				public CodeInfo apply(net.obvaria.facedb.thrift.client.CodeInfo input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.CodeInfo.class,
							CodeInfo.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.CodeInfo>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.CodeInfo> nativeCallback) {
					// featureId is sent as given; this method declares no checked exceptions, so
					// only ServiceRuntimeException is translated specially.
					service.getCodeInfoByFeatureId(
							featureId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getCodeInfoByImageMd5(java.lang.String)
	 */
	@Override
	public CodeInfo getCodeInfoByImageMd5(final String imageMd5) {
		try {
			// Same reply conversion again, with the image key as the lookup value.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.CodeInfo, CodeInfo>(){

				@Override
				public CodeInfo apply(net.obvaria.facedb.thrift.client.CodeInfo input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.CodeInfo.class,
							CodeInfo.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.CodeInfo>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.CodeInfo> nativeCallback) {
					// imageMd5 is sent unchanged; no digest is computed on this side.
					service.getCodeInfoByImageMd5(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getCodeInfosByFeatureId(java.lang.String)
	 */
	@Override
	public List<CodeInfo> getCodeInfosByFeatureId(final String featureId) {
		try {
			// Plural variant: the two-class form of TypeTransformer.to converts a list of wire
			// CodeInfo into a List of local CodeInfo, keeping a List rather than an array.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.CodeInfo>, List<CodeInfo>>(){

				@Override
				public List<CodeInfo> apply(List<net.obvaria.facedb.thrift.client.CodeInfo> input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.CodeInfo.class,
							CodeInfo.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.CodeInfo>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.CodeInfo>> nativeCallback) {
					// Request side matches getCodeInfoByFeatureId; only the reply type differs.
					service.getCodeInfosByFeatureId(
							featureId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getCodeInfosByImageMd5(java.lang.String)
	 */
	@Override
	public List<CodeInfo> getCodeInfosByImageMd5(final String imageMd5) {
		try {
			// List-to-list conversion of wire CodeInfo, as in getCodeInfosByFeatureId.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.CodeInfo>, List<CodeInfo>>(){

				@Override
				public List<CodeInfo> apply(List<net.obvaria.facedb.thrift.client.CodeInfo> input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.CodeInfo.class,
							CodeInfo.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.CodeInfo>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.CodeInfo>> nativeCallback) {
					// The image key goes over unchanged.
					service.getCodeInfosByImageMd5(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFace(int)
	 */
	@Override
	public FaceBean getFace(final int faceId) {
		try {
			// The wire FaceBean is converted to the local FaceBean from the db package.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.FaceBean, FaceBean>(){

				@Override
				public FaceBean apply(net.obvaria.facedb.thrift.client.FaceBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FaceBean.class,
							FaceBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.FaceBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.FaceBean> nativeCallback) {
					// faceId is sent as a plain int.
					service.getFace(
							faceId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFaceByFeatureId(java.lang.String)
	 */
	@Override
	public FaceBean getFaceByFeatureId(final String featureId) {
		try {
			// Same FaceBean conversion as getFace, keyed by feature id.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.FaceBean, FaceBean>(){

				@Override
				public FaceBean apply(net.obvaria.facedb.thrift.client.FaceBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FaceBean.class,
							FaceBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.FaceBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.FaceBean> nativeCallback) {
					// featureId goes over as given.
					service.getFaceByFeatureId(
							featureId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFaceByImageMd5(java.lang.String)
	 */
	@Override
	public FaceBean getFaceByImageMd5(final String imageMd5) {
		try {
			// Same FaceBean conversion, keyed by image key.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.FaceBean, FaceBean>(){

				@Override
				public FaceBean apply(net.obvaria.facedb.thrift.client.FaceBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FaceBean.class,
							FaceBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.FaceBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.FaceBean> nativeCallback) {
					// imageMd5 goes over as given.
					service.getFaceByImageMd5(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFaceCount(java.lang.String)
	 */
	@Override
	public int getFaceCount(final String where) {
		try {
			// The Integer count is returned unchanged and unboxed to int.
			return syncCall(new Function<Integer, Integer>(){

				@Override
				public Integer apply(Integer input) {
					return input;
				}

			},new ServiceAsyncCall<Integer>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Integer> nativeCallback) {
					// where is sent as a string for the service to apply; this side does not parse
					// or escape it.
					service.getFaceCount(
							where,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFacesByFeatureId(java.lang.String)
	 */
	@Override
	public List<FaceBean> getFacesByFeatureId(final String featureId) {
		try {
			// A list of wire FaceBeans is converted into a List of local FaceBeans.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.FaceBean>, List<FaceBean>>(){

				@Override
				public List<FaceBean> apply(List<net.obvaria.facedb.thrift.client.FaceBean> input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FaceBean.class,
							FaceBean.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.FaceBean>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.FaceBean>> nativeCallback) {
					// featureId is the only argument sent.
					service.getFacesByFeatureId(
							featureId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFacesByImageMd5(java.lang.String)
	 */
	@Override
	public List<FaceBean> getFacesByImageMd5(final String imageMd5) {
		try {
			// Same list conversion as getFacesByFeatureId, keyed by image key.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.FaceBean>, List<FaceBean>>(){

				@Override
				public List<FaceBean> apply(List<net.obvaria.facedb.thrift.client.FaceBean> input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FaceBean.class,
							FaceBean.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.FaceBean>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.FaceBean>> nativeCallback) {
					// imageMd5 is the only argument sent.
					service.getFacesByImageMd5(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFeature(java.lang.String)
	 */
	@Override
	public FeatureBean getFeature(final String featureId) {
		try {
			// The wire FeatureBean is converted to the local FeatureBean, as in addFeature.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.FeatureBean, FeatureBean>(){

				@Override
				public FeatureBean apply(net.obvaria.facedb.thrift.client.FeatureBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FeatureBean.class,
							FeatureBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.FeatureBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.FeatureBean> nativeCallback) {
					// featureId is sent as given.
					service.getFeature(
							featureId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFeatureByFaceId(int)
	 */
	@Override
	public FeatureBean getFeatureByFaceId(final int faceId) {
		try {
			// Same FeatureBean conversion, looked up by face id.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.FeatureBean, FeatureBean>(){

				@Override
				public FeatureBean apply(net.obvaria.facedb.thrift.client.FeatureBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FeatureBean.class,
							FeatureBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.FeatureBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.FeatureBean> nativeCallback) {
					// faceId is sent as a plain int.
					service.getFeatureByFaceId(
							faceId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFeatureByImageMd5(java.lang.String)
	 */
	@Override
	public FeatureBean getFeatureByImageMd5(final String imageMd5) {
		try {
			// Same FeatureBean conversion, looked up by image key.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.FeatureBean, FeatureBean>(){

				@Override
				public FeatureBean apply(net.obvaria.facedb.thrift.client.FeatureBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FeatureBean.class,
							FeatureBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.FeatureBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.FeatureBean> nativeCallback) {
					// imageMd5 is sent as given.
					service.getFeatureByImageMd5(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFeatureCount()
	 */
	@Override
	public int getFeatureCount() {
		try {
			// The Integer reply is returned unchanged and unboxed to int.
			return syncCall(new Function<Integer, Integer>(){

				@Override
				public Integer apply(Integer input) {
					return input;
				}

			},new ServiceAsyncCall<Integer>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Integer> nativeCallback) {
					// The request carries no arguments, only the callback.
					service.getFeatureCount(
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getFeaturesByImageMd5(java.lang.String)
	 */
	@Override
	public List<FeatureBean> getFeaturesByImageMd5(final String imageMd5) {
		try {
			// A list of wire FeatureBeans is converted into a List of local FeatureBeans.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.FeatureBean>, List<FeatureBean>>(){

				@Override
				public List<FeatureBean> apply(List<net.obvaria.facedb.thrift.client.FeatureBean> input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.FeatureBean.class,
							FeatureBean.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.FeatureBean>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.FeatureBean>> nativeCallback) {
					// imageMd5 is the only argument sent.
					service.getFeaturesByImageMd5(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getImage(java.lang.String)
	 */
	@Override
	public ImageBean getImage(final String imageMd5) {
		try {
			// The wire ImageBean is converted to the local ImageBean.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.ImageBean, ImageBean>(){

				@Override
				public ImageBean apply(net.obvaria.facedb.thrift.client.ImageBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.ImageBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.ImageBean> nativeCallback) {
					// imageMd5 is sent as given; the two-argument overload below uses a different
					// request.
					service.getImage(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * 按唯一约束方式从数据库加载{@link ImageBean}及关联的{@link FaceBean}和{@link FeatureBean}对象
	 * @param primaryKey 由{@code refType}唯一约束或唯一索引确定的记录主键
	 * @param refType 指定{@code primaryKey}的唯一约束或唯一索引名称
	 * @return 返回对象,如果记录不存在则返回<strong>{@code null}</strong>
	 * @throws ServiceRuntimeException 服务端异常
	 */
	@Override
	public ImageBean getImage(final String primaryKey, final String refType) {
		try {
			// Same ImageBean conversion as the one-argument getImage.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.ImageBean, ImageBean>(){

				@Override
				public ImageBean apply(net.obvaria.facedb.thrift.client.ImageBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.ImageBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.ImageBean> nativeCallback) {
					// This overload goes to the separate getImageRef request, sending both strings
					// unchanged; their meaning is left to the service.
					service.getImageRef(
							primaryKey,
							refType,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getImageByFaceId(int)
	 */
	@Override
	public ImageBean getImageByFaceId(final int faceId) {
		try {
			// ImageBean conversion again, looked up by face id.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.ImageBean, ImageBean>(){

				@Override
				public ImageBean apply(net.obvaria.facedb.thrift.client.ImageBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.ImageBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.ImageBean> nativeCallback) {
					// faceId is sent as a plain int.
					service.getImageByFaceId(
							faceId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getImageByFeatureId(java.lang.String)
	 */
	@Override
	public ImageBean getImageByFeatureId(final String featureId) {
		try {
			// ImageBean conversion again, looked up by feature id.
			return syncCall(new Function<net.obvaria.facedb.thrift.client.ImageBean, ImageBean>(){

				@Override
				public ImageBean apply(net.obvaria.facedb.thrift.client.ImageBean input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<net.obvaria.facedb.thrift.client.ImageBean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<net.obvaria.facedb.thrift.client.ImageBean> nativeCallback) {
					// featureId is sent as given.
					service.getImageByFeatureId(
							featureId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getImageBytes(java.lang.String)
	 */
	@Override
	public byte[] getImageBytes(final String imageMd5) {
		try {
			// The ByteString reply is converted to the plain byte[] the FaceDb signature returns.
			return syncCall(new Function<ByteString, byte[]>(){

				@Override
				public byte[] apply(ByteString input) {
					return TypeTransformer.getInstance().to(input,ByteString.class,byte[].class);
				}

			},new ServiceAsyncCall<ByteString>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<ByteString> nativeCallback) {
					// imageMd5 is the only argument sent.
					service.getImageBytes(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getImageBytes(java.lang.String, java.lang.String)
	 */
	@Override
	public byte[] getImageBytes(final String primaryKey, final String refType) {
		try {
			// Same ByteString to byte[] conversion as the one-argument getImageBytes.
			return syncCall(new Function<ByteString, byte[]>(){

				@Override
				public byte[] apply(ByteString input) {
					return TypeTransformer.getInstance().to(input,ByteString.class,byte[].class);
				}

			},new ServiceAsyncCall<ByteString>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<ByteString> nativeCallback) {
					// This overload goes to the separate getImageBytesRef request with both
					// strings sent unchanged, paralleling getImage with refType.
					service.getImageBytesRef(
							primaryKey,
							refType,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getImageCount(java.lang.String)
	 */
	@Override
	public int getImageCount(final String where) {
		try {
			// The Integer count is returned unchanged and unboxed to int.
			return syncCall(new Function<Integer, Integer>(){

				@Override
				public Integer apply(Integer input) {
					return input;
				}

			},new ServiceAsyncCall<Integer>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Integer> nativeCallback) {
					// where is sent as a string for the service to apply.
					service.getImageCount(
							where,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#getImagesByFeatureId(java.lang.String)
	 */
	@Override
	public List<ImageBean> getImagesByFeatureId(final String featureId) {
		try {
			// A list of wire ImageBeans is converted into a List of local ImageBeans.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.ImageBean>, List<ImageBean>>(){

				@Override
				public List<ImageBean> apply(List<net.obvaria.facedb.thrift.client.ImageBean> input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.ImageBean>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.ImageBean>> nativeCallback) {
					// featureId is the only argument sent.
					service.getImagesByFeatureId(
							featureId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#hasFeature(byte[])
	 */
	@Override
	public boolean hasFeature(final byte[] feature) {
		try {
			// The Boolean reply passes through unchanged and is unboxed on return.
			return syncCall(new Function<Boolean, Boolean>(){

				@Override
				public Boolean apply(Boolean input) {
					return input;
				}

			},new ServiceAsyncCall<Boolean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Boolean> nativeCallback) {
					// The feature bytes are converted to a ByteString before sending.
					service.hasFeature(
							TypeTransformer.getInstance().to(feature, byte[].class, ByteString.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#hasFeatureByMD5(java.lang.String)
	 */
	@Override
	public boolean hasFeatureByMD5(final String featureId) {
		try {
			// The Boolean reply passes through the identity transformer.
			return syncCall(new Function<Boolean, Boolean>(){

				@Override
				public Boolean apply(Boolean input) {
					return input;
				}

			},new ServiceAsyncCall<Boolean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Boolean> nativeCallback) {
					// The featureId string is sent to the hasFeatureByMD5 request as given.
					service.hasFeatureByMD5(
							featureId,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#hasImage(java.lang.String)
	 */
	@Override
	public boolean hasImage(final String imageMd5) {
		try {
			// The Boolean reply passes through the identity transformer.
			return syncCall(new Function<Boolean, Boolean>(){

				@Override
				public Boolean apply(Boolean input) {
					return input;
				}

			},new ServiceAsyncCall<Boolean>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<Boolean> nativeCallback) {
					// imageMd5 is sent as given.
					service.hasImage(
							imageMd5,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#loadFeaturesMd5ByCreateTime(java.lang.String)
	 */
	@Override
	public List<String> loadFeaturesMd5ByCreateTime(final String timestamp) {
		try {
			// The List<String> reply is returned as received, with no conversion or copy.
			return syncCall(new Function<List<String>, List<String>>(){

				@Override
				public List<String> apply(List<String> input) {
					return input;
				}

			},new ServiceAsyncCall<List<String>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<String>> nativeCallback) {
					// The String overload goes to the separate loadFeaturesMd5ByCreateTimeTimeStr
					// request and sends the timestamp text unparsed.
					service.loadFeaturesMd5ByCreateTimeTimeStr(
							timestamp,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#loadFeaturesMd5ByCreateTime(java.util.Date)
	 */
	@Override
	public List<String> loadFeaturesMd5ByCreateTime(final Date timestamp) {
		try {
			// The reply list of keys is returned as received.
			return syncCall(new Function<List<String>, List<String>>(){

				@Override
				public List<String> apply(List<String> input) {
					return input;
				}

			},new ServiceAsyncCall<List<String>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<String>> nativeCallback) {
					// The Date overload converts the timestamp to a Long with TypeTransformer
					// before sending it to loadFeaturesMd5ByCreateTime.
					service.loadFeaturesMd5ByCreateTime(
							TypeTransformer.getInstance().to(timestamp,Date.class,Long.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#loadFeaturesMd5ByWhere(java.lang.String)
	 */
	@Override
	public List<String> loadFeaturesMd5ByWhere(final String where) {
		try {
			// The List<String> reply is returned as received.
			return syncCall(new Function<List<String>, List<String>>(){

				@Override
				public List<String> apply(List<String> input) {
					return input;
				}

			},new ServiceAsyncCall<List<String>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<String>> nativeCallback) {
					// where is sent as a string for the service to apply.
					service.loadFeaturesMd5ByWhere(
							where,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#loadImagesByWhere(java.lang.String, int, int)
	 */
	@Override
	public List<ImageBean> loadImagesByWhere(final String where, final int startRow,
			final int numRows) {
		try {
			// A list of wire ImageBeans is converted into a List of local ImageBeans.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.ImageBean>, List<ImageBean>>(){

				@Override
				public List<ImageBean> apply(List<net.obvaria.facedb.thrift.client.ImageBean> input) {
					return TypeTransformer.getInstance().to(input,net.obvaria.facedb.thrift.client.ImageBean.class,
							ImageBean.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.ImageBean>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.ImageBean>> nativeCallback) {
					// where, startRow and numRows are sent unchanged; this side checks neither row
					// value.
					service.loadImagesByWhere(
							where,
							startRow,
							numRows,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#loadImagesMd5ByCreateTime(java.lang.String)
	 */
	@Override
	public List<String> loadImagesMd5ByCreateTime(final String timestamp) {
		try {
			// The List<String> reply is returned as received.
			return syncCall(new Function<List<String>, List<String>>(){

				@Override
				public List<String> apply(List<String> input) {
					return input;
				}

			},new ServiceAsyncCall<List<String>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<String>> nativeCallback) {
					// As for features, the String overload uses the separate
					// loadImagesMd5ByCreateTimeTimeStr request and sends the timestamp text
					// unparsed.
					service.loadImagesMd5ByCreateTimeTimeStr(
							timestamp,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#loadImagesMd5ByCreateTime(java.util.Date)
	 */
	@Override
	public List<String> loadImagesMd5ByCreateTime(final Date timestamp) {
		try {
			// The reply list of keys is returned as received.
			return syncCall(new Function<List<String>, List<String>>(){

				@Override
				public List<String> apply(List<String> input) {
					return input;
				}

			},new ServiceAsyncCall<List<String>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<String>> nativeCallback) {
					// The Date timestamp is converted to a Long before sending, as in the feature
					// variant.
					service.loadImagesMd5ByCreateTime(
							TypeTransformer.getInstance().to(timestamp,Date.class,Long.class),
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#loadImagesMd5ByWhere(java.lang.String)
	 */
	@Override
	public List<String> loadImagesMd5ByWhere(final String where) {
		try {
			// The List<String> reply is returned as received.
			return syncCall(new Function<List<String>, List<String>>(){

				@Override
				public List<String> apply(List<String> input) {
					return input;
				}

			},new ServiceAsyncCall<List<String>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<String>> nativeCallback) {
					// where is sent as a string for the service to apply.
					service.loadImagesMd5ByWhere(
							where,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#searchFaces(byte[], net.obvaria.sdk.CodeInfo, double, int, java.lang.String)
	 */
	@Override
	public SearchResult[] searchFaces(final byte[] imgData, final CodeInfo facePos,
			final double similarty, final int rows, final String where)
					throws ImageErrorException, NotFaceDetectedException {
		try {
			// The wire SearchResult list is turned into a local SearchResult[] with toArray.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.SearchResult>, SearchResult[]>(){

				@Override
				public SearchResult[] apply(List<net.obvaria.facedb.thrift.client.SearchResult> input) {
					return TypeTransformer.getInstance().toArray(input,net.obvaria.facedb.thrift.client.SearchResult.class,
							SearchResult.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.SearchResult>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.SearchResult>> nativeCallback) {
					// The image goes as a ByteString and facePos as a single wire CodeInfo;
					// similarty, rows and where are sent unchanged.
					service.searchFaces(
							TypeTransformer.getInstance().to(imgData, byte[].class, ByteString.class),
							TypeTransformer.getInstance().to(facePos, CodeInfo.class,net.obvaria.facedb.thrift.client.CodeInfo.class),
							similarty,
							rows,
							where,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ImageErrorException e) {
			// Image errors and missing faces each map to their local checked type.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.ImageErrorException.class,
					ImageErrorException.class);
		} catch (net.obvaria.facedb.thrift.client.NotFaceDetectedException e) {
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFaceDetectedException.class,
					NotFaceDetectedException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#searchFaces(com.gitee.l0km.ximage.MatType, byte[], int, int, net.obvaria.sdk.CodeInfo, double, int, java.lang.String)
	 */
	@Override
	public SearchResult[] searchFaces(final MatType matType, final byte[] matData, final int width,
			final int height, final CodeInfo facePos, final double similarty, final int rows,
			final String where) throws NotFaceDetectedException {
		try {
			// Same SearchResult list to array conversion as the byte-image searchFaces.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.SearchResult>, SearchResult[]>(){

				@Override
				public SearchResult[] apply(List<net.obvaria.facedb.thrift.client.SearchResult> input) {
					return TypeTransformer.getInstance().toArray(input,net.obvaria.facedb.thrift.client.SearchResult.class,
							SearchResult.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.SearchResult>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.SearchResult>> nativeCallback) {
					// This overload uses the separate searchFacesMat request: MatType and facePos
					// are converted to their wire types and matData to a ByteString, while width,
					// height, similarty, rows and where go over unchanged.
					service.searchFacesMat(
							TypeTransformer.getInstance().to(matType, MatType.class,net.obvaria.facedb.thrift.client.MatType.class),
							TypeTransformer.getInstance().to(matData, byte[].class, ByteString.class),
							width,
							height,
							TypeTransformer.getInstance().to(facePos, CodeInfo.class,net.obvaria.facedb.thrift.client.CodeInfo.class),
							similarty,
							rows,
							where,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.NotFaceDetectedException e) {
			// Only NotFaceDetectedException is mapped here, matching this overload's throws
			// clause; any other checked wire exception reaches the generic branch.
			throw TypeTransformer.getInstance().to(e,net.obvaria.facedb.thrift.client.NotFaceDetectedException.class,
					NotFaceDetectedException.class);
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/* (non-Javadoc)
	 * @see net.obvaria.facedb.FaceDb#searchFeatures(byte[], double, int, java.lang.String)
	 */
	@Override
	public SearchResult[] searchFeatures(final byte[] feature, final double similarty, final int rows,
			final String where) {
		try {
			// Same SearchResult list to array conversion as searchFaces.
			return syncCall(new Function<List<net.obvaria.facedb.thrift.client.SearchResult>, SearchResult[]>(){

				@Override
				public SearchResult[] apply(List<net.obvaria.facedb.thrift.client.SearchResult> input) {
					return TypeTransformer.getInstance().toArray(input,net.obvaria.facedb.thrift.client.SearchResult.class,
							SearchResult.class);
				}

			},new ServiceAsyncCall<List<net.obvaria.facedb.thrift.client.SearchResult>>(){

				@Override
				public void call(FaceDbClient service, ServiceMethodCallback<List<net.obvaria.facedb.thrift.client.SearchResult>> nativeCallback) {
					// Only the feature bytes need converting, to a ByteString; the search limits
					// and filter are sent unchanged.
					service.searchFeatures(
							TypeTransformer.getInstance().to(feature, byte[].class, ByteString.class),
							similarty,
							rows,
							where,
							nativeCallback
							);
				}});
		} catch (net.obvaria.facedb.thrift.client.ServiceRuntimeException e){
			// This method declares no checked exceptions, so apart from ServiceRuntimeException
			// every failure goes through the generic branch.
			throw new ServiceRuntimeException(e);
		} catch (Throwable e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * 异步调用包装接口，用于简化方法而统一异常处理
	 *
	 */
	private interface ServiceAsyncCall<T> {

		/**
		 * Implemented anonymously by each public method. call must start exactly one request on
		 * the given client and pass it the given callback, because syncCall waits for that
		 * callback and closes the client once it fires.
		 */
		void call(FaceDbClient service, ServiceMethodCallback<T> callback);

	}
}
