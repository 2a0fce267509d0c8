/*
 * Pipe close request with no payload beyond its TYPE_PIPE_CLOSE type code.
 */
package cn.com.quameren.pushserver.applayer.command;

public class PipeCloseCommond extends BaseCommond {
	public PipeCloseCommond(){
		super.setCmdType(TYPE_PIPE_CLOSE);
	}
}
