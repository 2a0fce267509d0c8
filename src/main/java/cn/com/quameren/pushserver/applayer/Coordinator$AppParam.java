package cn.com.quameren.pushserver.applayer;

class Coordinator$AppParam
{
  short appKey;
  long userid;
  final Coordinator coordinator;
  public Coordinator$AppParam(Coordinator coordinator) {
    this.coordinator = coordinator;
  }
}
